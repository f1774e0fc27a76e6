// Stands in for LiteOrm's QueryBuilder: which entity class to read and in which order.
package com.litesuits.orm.db.assit;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private String orderBy;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /** Adds a descending sort on the column, after any sort already added. */
    public QueryBuilder<T> appendOrderDescBy(String column) {
        orderBy = (orderBy == null ? "" : orderBy + ", ") + column + " DESC";
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getOrderBy() {
        return orderBy;
    }
}
