/*
 * Holds paging and sorting input, defaulting to page 1, 20 rows and descending order.
 */
package jnpf.base;

import java.util.List;

import lombok.Data;

/**
 * 分页查询条件
 */
@Data
public class Pagination {

    private long currentPage = 1;

    private long pageSize = 20;

    private String keyword;

    private String sidx;

    private String sort = "desc";

    private long total;

    /**
     * Stores the total row count and returns the list as it was, so one expression can do both.
     */
    public <T> List<T> setData(List<T> list, long total) {
        this.total = total;
        return list;
    }
}
