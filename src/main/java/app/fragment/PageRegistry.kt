package app.fragment

import java.util.LinkedHashMap
import top.calmetra.talnotia.R

object PageRegistry : () -> LinkedHashMap<Int, Any?> {
    override fun invoke(): LinkedHashMap<Int, Any?> {
        // LinkedHashMap keeps insertion order, so pages come back in this order. Each call creates
        // new page instances.
        val result = LinkedHashMap<Int, Any?>()
        result.put(R.id.homePage, HomePage())
        result.put(R.id.rankFragment, HomeFragment())
        result.put(R.id.myCourse, DiscoverFragment())
        result.put(R.id.subscription, MeFragment())
        return result
    }
}
