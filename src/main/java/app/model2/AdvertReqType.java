/*
 * Lists the five request kinds an AdvertData can hold in reqType.
 */
package app.model2;

public enum AdvertReqType {
    Video,
    App,
    OtherApp,
    RichText,
    Advert
}
