/*
 * Serves the business attachment type configuration as paged or unpaged lists, both backed by the
 * same service query and differing only in the boolean flag passed.
 */
package jnpf.basic.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.pagination.BizBasicFileTypePagination;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "业务附件配置信息表对象功能接口")
@RestController
@RequestMapping("/api/biz/bizBasicFileType")
public class BizBasicFileTypeController {

    @Autowired
    private BizBasicFileTypeService bizBasicFileTypeService;

    /**
     * 分页查询
     */
    @ApiOperation("分页查询")
    @PostMapping("sliceQueryAttachment")
    public ActionResult<PageListVO<BizBasicFileType>> sliceQueryBizCertificateManageAttachment(@RequestBody BizBasicFileTypePagination pagination) {

        // The true flag selects the paged form of the shared service query; the unpaged endpoint
        // passes false.
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(pagination,true);

        PageListVO<BizBasicFileType> vo = new PageListVO<>();

        vo.setList(bizBasicFileTypes);

        // The pagination request is mapped to PaginationVO through JSON after the query, so its
        // paging fields are returned with the list.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);

        vo.setPagination(page);

        return ActionResult.success(vo);
    }

    /**
     * 不分页查询
     */
    @ApiOperation("不分页查询")
    @PostMapping("sliceQueryAttachmentNoPage")
    public ActionResult<List<BizBasicFileType>> sliceQueryAttachmentNoPage(@RequestBody BizBasicFileTypePagination pagination) {

        // Returns the plain list without pagination metadata.
        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(pagination,false);

        return ActionResult.success(bizBasicFileTypes);
    }
}
