/*
 * Suspends on the login check, then posts one of two fixed messages depending on the result.
 */
package app.fragment

internal class SponsorMessageJob(private val owner: MeFragment) {
    suspend fun execute() {
        val isLoggedIn = owner.getMeViewModel().checkLoggedIn()
        owner.postMessage(if (isLoggedIn) "暂未开放" else "你需要登陆后，才可以进行赞助")
    }
}
