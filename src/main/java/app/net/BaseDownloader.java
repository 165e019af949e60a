/*
 * Abstract base that declares BodyResponse but implements none of its methods.
 */
package app.net;

public abstract class BaseDownloader implements BodyResponse {
}
