// Stand-in for the data-store library's states.
package f0

abstract class o1_2(@JvmField val a: Int)

class d1_2(a: Int) : o1_2(a)

class c1(a: Int) : o1_2(a)

class q0_2(a: Int) : o1_2(a)

class d_2(a: Int) : o1_2(a)

class p1_2 private constructor() : o1_2(0) {
    companion object {
        @JvmField val b = p1_2()
    }
}
