/*
 * Sets the client's User-Agent header to the string that CycNet.getStr(57) returns.
 */
package app.net2

import io.ktor.client.plugins.UserAgent

import top.calmetra.network.util.CycNet

internal object UserAgentConfigurator : (UserAgent.Config) -> Unit {
    public override fun invoke(config: UserAgent.Config) {
        config.agent = CycNet.getStr(57)
    }
}
