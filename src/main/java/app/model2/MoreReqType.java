package app.model2;

/**
 * What a home section's "more" link opens, by the wire value more_req_type (0, 1, 2): nothing, the
 * category tab of the section's type, or the category page of the section's id.
 */
public enum MoreReqType {
    None,
    TypeTab,
    Category
}
