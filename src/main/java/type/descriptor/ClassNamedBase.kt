/*
 * Makes toString the subclass's simple name and hashCode that name's hash.
 */
package type.descriptor

public abstract class ClassNamedBase internal constructor() {

    final override fun toString(): String = this::class.simpleName!!

    final override fun hashCode(): Int = toString().hashCode()
}
