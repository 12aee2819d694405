/*
 * Paging numbers returned to the client: page, page size and total rows.
 */
package jnpf.base.vo;

import lombok.Data;

@Data
public class PaginationVO {

    private Long currentPage;

    private Long pageSize;

    private Long total;
}
