// Stand-in for kotlin NoWhenBranchMatchedException.
package A0

class b0_2 : RuntimeException()
