/*
 * Abstract ResolveInfoWrapper base that declares no members of its own.
 */
package text.split;

public abstract class AbstractStrategy implements ResolveInfoWrapper {

}
