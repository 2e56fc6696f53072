// Stand-in for a type the crash-report library hands through.
package q6

class i_2
