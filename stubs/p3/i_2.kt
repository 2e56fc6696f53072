// Stand-in for the concurrency library's settable future.
package p3

class i_2 : p.h_2()
