/*
 * Serves the attachment records of a qualification application over POST endpoints: paged and
 * unpaged queries, batch delete, batch update, and a combined save that adds new uploads and
 * removes listed ones in one call. Every query first requires a non-blank bizId. The unpaged
 * queries copy the filter fields from a request entity into a pagination object, so both reuse the
 * same service query method. The two unpaged queries differ only in the list of file types they
 * hand to the service to exclude.
 */
package jnpf.application.controller;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.enums.ApplicationOtherBizFileTypeEnum;
import jnpf.application.module.BizCertificateApplicationAttachmentBatchModule;
import jnpf.application.pagination.BizCertificateApplicationAttachmentPagination;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.util.JsonUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 资质申请业务附件表对象功能接口
 */
@Api(tags = "资质申请业务附件表对象功能接口")
@RestController
@RequestMapping("/api/biz/bizCertificateApplicationAttachment")
public class BizCertificateApplicationAttachmentController {

    @Autowired
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;

    @ApiOperation(value = "分页查询")
    @PostMapping("sliceQueryApplicationAttachment")
    public ActionResult<PageListVO<BizCertificateApplicationAttachmentEntity>> sliceQueryBizCertificateApplicationAttachment(@RequestBody BizCertificateApplicationAttachmentPagination pagination) {
        // A blank or missing bizId is rejected before the service is called, so every query is
        // scoped to one business record.
        if(!StringUtils.hasText(pagination.getBizId())){
            return ActionResult.fail("参数传递错误！");
        }
        List<BizCertificateApplicationAttachmentEntity> attachments = bizCertificateApplicationAttachmentService.sliceQueryBizCertificateApplicationAttachment(pagination);
        PageListVO<BizCertificateApplicationAttachmentEntity> vo = new PageListVO();
        vo.setList(attachments);
        // The request pagination is converted to a PaginationVO only after the query runs, so the
        // response carries the pagination object in whatever state the service left it.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }

    @ApiOperation("不分页查询资质申请附件(仅限查询新增、编辑上传的附件信息)")
    @PostMapping("queryOnlyApplicationEditAttachment")
    public ActionResult<List<BizCertificateApplicationAttachmentEntity>> queryOnlyApplicationEditAttachment(@RequestBody BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity) {
        if(!StringUtils.hasText(bizCertificateApplicationAttachmentEntity.getBizId())){
            return ActionResult.fail("参数传递错误！");
        }
        BizCertificateApplicationAttachmentPagination pagination = new BizCertificateApplicationAttachmentPagination();
        pagination.setFileName(bizCertificateApplicationAttachmentEntity.getFileName());
        pagination.setBizId(bizCertificateApplicationAttachmentEntity.getBizId());
        pagination.setFileType(bizCertificateApplicationAttachmentEntity.getFileType());
        pagination.setBizSecondFullType(bizCertificateApplicationAttachmentEntity.getBizSecondFullType());
        // The codes of ApplicationOtherBizFileTypeEnum are passed as the exclusion list, which
        // limits results to the add/edit attachments named in the operation;
        // queryAllApplicationAttachment passes null instead.
        List<String> excludeFileType = ApplicationOtherBizFileTypeEnum.getAllCode();
        List<BizCertificateApplicationAttachmentEntity> attachments = bizCertificateApplicationAttachmentService.queryBizCertificateApplicationAttachmentNoPage(pagination,excludeFileType);
        return ActionResult.success(attachments);
    }

    @ApiOperation("不分页查询资质申请附件")
    @PostMapping("queryAllApplicationAttachment")
    public ActionResult<List<BizCertificateApplicationAttachmentEntity>> queryAllApplicationAttachment(@RequestBody BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity) {
        if(!StringUtils.hasText(bizCertificateApplicationAttachmentEntity.getBizId())){
            return ActionResult.fail("参数传递错误！");
        }
        // Builds the same filter as queryOnlyApplicationEditAttachment from fileName, bizId,
        // fileType and bizSecondFullType.
        BizCertificateApplicationAttachmentPagination pagination = new BizCertificateApplicationAttachmentPagination();
        pagination.setFileName(bizCertificateApplicationAttachmentEntity.getFileName());
        pagination.setBizId(bizCertificateApplicationAttachmentEntity.getBizId());
        pagination.setFileType(bizCertificateApplicationAttachmentEntity.getFileType());
        pagination.setBizSecondFullType(bizCertificateApplicationAttachmentEntity.getBizSecondFullType());
        List<BizCertificateApplicationAttachmentEntity> attachments = bizCertificateApplicationAttachmentService.queryBizCertificateApplicationAttachmentNoPage(pagination,null);
        return ActionResult.success(attachments);
    }

    @ApiOperation("删除")
    @PostMapping("deleteByIds")
    public ActionResult<String> deleteByIds(@RequestBody List<String> ids) {
        // The ids list goes straight to the service, and its boolean result alone decides between
        // the success and the failure message.
        Boolean b = bizCertificateApplicationAttachmentService.removeBatchByIds(ids);
        if (b) {
            return ActionResult.success("删除成功");
        }
        return ActionResult.fail("删除失败");
    }

    @ApiOperation("附件上传结构化数据保存")
    @PostMapping("insertOrDelAttachment")
    public ActionResult<Boolean> insertOrDelAttachment(@RequestBody BizCertificateApplicationAttachmentBatchModule bizCertificateApplicationAttachmentBatchModule) {
        // A null body or a blank applicationId fails fast. The attachment list and the deletion id
        // list are forwarded without checks, so the service decides how null or empty lists are
        // handled.
        if(bizCertificateApplicationAttachmentBatchModule == null || !StringUtils.hasText(bizCertificateApplicationAttachmentBatchModule.getApplicationId())){
            return ActionResult.fail("参数传递错误！");
        }
        String applicationId = bizCertificateApplicationAttachmentBatchModule.getApplicationId();
        List<BizAttachmentModule> bizAttachmentModules = bizCertificateApplicationAttachmentBatchModule.getBizAttachmentModules();
        List<String> delAttachmentIds = bizCertificateApplicationAttachmentBatchModule.getDelAttachmentIds();
        bizCertificateApplicationAttachmentService.insertOrDelAttachment(applicationId, bizAttachmentModules, delAttachmentIds);
        // No result from the service call is read here, so success is reported as true whenever
        // the call returns without throwing.
        return ActionResult.success(true);
    }

    @ApiOperation("修改")
    @PostMapping("update")
    public ActionResult<String> update(@RequestBody List<BizCertificateApplicationAttachmentEntity> bizCertificateApplicationAttachmentEntities) {
        // Each entity in the body is updated by its id, and the service's boolean picks the
        // message that is returned.
        Boolean b = bizCertificateApplicationAttachmentService.updateBatchById(bizCertificateApplicationAttachmentEntities);
        if (b) {
            return ActionResult.success("修改成功");
        }
        return ActionResult.fail("修改失败");
    }



}
