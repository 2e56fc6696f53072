// Stand-in for the UI engine's messenger.
package r6

class b_2 : a7.h_2()
