/*
 * A single shared function that takes a DescriptorScope and ignores it.
 */
package type.descriptor

object DiscardingUnitLambda : (DescriptorScope) -> Unit {
    override fun invoke(receiver: DescriptorScope) {}
}
