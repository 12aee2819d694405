/*
 * REST endpoints for the attachments of a certificate application project: fetch one by primary
 * key, list a page filtered by a business id, and delete several by id.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.annotation.Resource;

import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;
import jnpf.application.pagination.BizCertificateApplicationProjectAttachmentPagination;
import jnpf.application.service.BizCertificateApplicationProjectAttachmentService;
import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.util.JsonUtil;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "资质申请的项目附件表")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationProjectAttachment")
public class BizCertificateApplicationProjectAttachmentController {

/**
 * The one service used for the lookup, the page query and the batch delete.
 */
@Resource
private BizCertificateApplicationProjectAttachmentService bizCertificateApplicationProjectAttachmentService;

/**
* 通过主键ID查询单条数据信息
*/
@ApiOperation("通过主键ID查询单条数据信息")
@GetMapping("selectOne")
public ActionResult<BizCertificateApplicationProjectAttachmentEntity> selectOne(String id) {
// Looks up by primary key and returns the result as success even when no row matches.
BizCertificateApplicationProjectAttachmentEntity bizCertificateApplicationProjectAttachment = bizCertificateApplicationProjectAttachmentService.getById(id);
return ActionResult.success(bizCertificateApplicationProjectAttachment);
}

/**
* 分页查询
*/
@ApiOperation("分页查询")
@PostMapping("sliceQueryApplicationAttachment")
public ActionResult<PageListVO<BizCertificateApplicationProjectAttachmentEntity>> sliceQueryBizCertificateApplicationAttachment(@RequestBody BizCertificateApplicationProjectAttachmentPagination pagination) {
    // A request with a blank or missing business id fails here, before any query runs.
    if(!StringUtils.hasText(pagination.getBizId())){
        return ActionResult.fail("参数传递错误！");
    }
// The service receives the request's paging and filter object, plus null as its second argument.
List<BizCertificateApplicationProjectAttachmentEntity> list = bizCertificateApplicationProjectAttachmentService.sliceQueryBizCertificateApplicationAttachment(pagination,null);
PageListVO<BizCertificateApplicationProjectAttachmentEntity> vo = new PageListVO<>();
vo.setList(list);
// The paging block of the response is built by converting the request through JSON, so it echoes
// whichever request fields match PaginationVO by name.
PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
vo.setPagination(page);
return ActionResult.success(vo);
}

    @ApiOperation("删除")
    @PostMapping("deleteByIds")
    public ActionResult<String> deleteByIds(@RequestBody List<String> ids){
        // Returns success only when the service reports that the batch removal succeeded.
        // Otherwise it answers with a failure message.
        Boolean b = bizCertificateApplicationProjectAttachmentService.removeBatchByIds(ids);
        if(b){
            return ActionResult.success("删除成功");
        }
        return ActionResult.fail("删除失败");
    }

}
