// Stand-in for the event library's event.
package s2

class a_2(@JvmField val j: Int)
