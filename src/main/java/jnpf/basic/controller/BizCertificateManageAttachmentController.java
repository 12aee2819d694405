/*
 * Manages business attachment records through several endpoints: paged and unpaged lookups by
 * business id, a combined lookup of company and certificate attachments filtered by configured
 * file types, batch delete and update by id, and file download from the biz directory. The
 * combined lookup first asks the file type service for the allowed file codes, then builds an
 * attachment query from them. Downloads resolve the requested path under the biz directory and
 * refuse anything outside it. They then stream the bytes with a content-disposition header chosen
 * by browser.
 */
package jnpf.basic.controller;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.enums.ManageBusinessTypeEnum;
import jnpf.basic.pagination.BizBasicFileTypePagination;
import jnpf.basic.pagination.BizCertificateAndCompanyAttachmentPagination;
import jnpf.basic.pagination.BizCertificateManageAttachmentPagination;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.util.FilePathUtil;
import jnpf.util.JsonUtil;
import jnpf.util.ServletUtil;
import jnpf.util.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "业务附件表对象功能接口")
@RestController
@RequestMapping("/api/biz/bizCertificateManageAttachment")
public class BizCertificateManageAttachmentController {

    /**
     * Supplies the attachment rows for queries, deletes and updates.
     */
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;
    /**
     * Used only to find the file codes that limit the combined query.
     */
    @Autowired
    private BizBasicFileTypeService bizBasicFileTypeService;

    /**
     * 分页查询
     */
    @ApiOperation("分页查询")
    @PostMapping("sliceQueryApplicationAttachment")
    public ActionResult<PageListVO<BizCertificateManageAttachment>> sliceQueryBizCertificateManageAttachment(@RequestBody BizCertificateManageAttachmentPagination pagination) {

        // A bizId with text is required; without it the request fails before the service is
        // called.
        if (!StringUtils.hasText(pagination.getBizId())) {
            return ActionResult.fail("参数传递错误！");
        }

        List<BizCertificateManageAttachment> attachments = bizCertificateManageAttachmentService.sliceQueryBizCertificateManageAttachment(pagination);

        PageListVO<BizCertificateManageAttachment> vo = new PageListVO<>();

        vo.setList(attachments);

        // After the query, the pagination request is converted to PaginationVO through JSON so its
        // paging fields go back with the list.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);

        vo.setPagination(page);

        return ActionResult.success(vo);
    }

    /**
     * 不分页查询
     */
    @ApiOperation("不分页查询")
    @PostMapping("sliceQueryAttachmentNoPage")
    public ActionResult<List<BizCertificateManageAttachment>> sliceQueryApplicationAttachmentByNoPage(@RequestBody BizCertificateManageAttachmentPagination pagination) {

        if (!StringUtils.hasText(pagination.getBizId())) {
            return ActionResult.fail("参数传递错误！");
        }

        List<BizCertificateManageAttachment> attachments = bizCertificateManageAttachmentService.sliceQueryBizCertificateManageAttachmentNoPage(pagination);

        return ActionResult.success(attachments);
    }

    /**
     * 不分页查询单位附件和资质附件
     */
    @ApiOperation("不分页查询单位和资质附件")
    @PostMapping("sliceQueryBizCertificateManageAttachmentNoPage")
    public ActionResult<List<BizCertificateManageAttachment>> sliceQueryBizCertificateManageAttachmentNoPage(@RequestBody BizCertificateAndCompanyAttachmentPagination pagination) {

        BizBasicFileTypePagination bizBasicFileTypePagination = new BizBasicFileTypePagination();

        // Copies the matching filter properties into a file type pagination so the unpaged file
        // type query can be reused.
        BeanUtil.copyProperties(pagination, bizBasicFileTypePagination);

        List<BizBasicFileType> bizBasicFileTypes = bizBasicFileTypeService.sliceQueryBizBasicFileType(bizBasicFileTypePagination,false);

        List<String> collect = bizBasicFileTypes.stream().map(BizBasicFileType::getFileCode).collect(Collectors.toList());

        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<BizCertificateManageAttachment>();

        // With no configured file codes the result is an empty list and no attachment query runs,
        // which also keeps an empty IN list out of the SQL.
        if (CollectionUtil.isEmpty(collect)) {
            return ActionResult.success(new ArrayList<>());
        }

        // The bizType value only switches this group on; the group matches the COMPANY code, not
        // the value supplied.
        if (StringUtil.isNotEmpty(pagination.getBizType())) {
            queryWrapper.lambda().and(condition -> condition.eq(BizCertificateManageAttachment::getBizType, ManageBusinessTypeEnum.COMPANY.getCode())
                    .in(BizCertificateManageAttachment::getFileType, collect));
        }

        if (StringUtil.isNotEmpty(pagination.getBizId())) {
            // This group is joined with OR and followed by an ANDed bizId filter, so with both
            // fields set the SQL reads (COMPANY and code in list) OR (ZZZS and code in list) AND
            // bizId in (id); because AND binds tighter, bizId limits only the ZZZS branch.
            queryWrapper.lambda().or(condition -> condition.eq(BizCertificateManageAttachment::getBizType, ManageBusinessTypeEnum.ZZZS.getCode())
                    .in(BizCertificateManageAttachment::getFileType, collect)).in(BizCertificateManageAttachment::getBizId, pagination.getBizId());
        }
        // When neither bizType nor bizId is set, the wrapper has no conditions and every
        // attachment row is returned.
        List<BizCertificateManageAttachment> attachments = bizCertificateManageAttachmentService.list(queryWrapper);
        return ActionResult.success(attachments);
    }

    /**
     * 删除
     */
    @ApiOperation("删除")
    @PostMapping("deleteByIds")
    public ActionResult<String> deleteByIds(@RequestBody List<String> ids) {
        // The ids are removed in one batch call, and the response message depends only on the
        // boolean it returns.
        Boolean b = bizCertificateManageAttachmentService.removeBatchByIds(ids);
        if (b) {
            return ActionResult.success("删除成功");
        } else {
            return ActionResult.fail("删除失败");
        }
    }

    /**
     * 修改
     */
    @ApiOperation("修改")
    @PostMapping("update")
    public ActionResult<String> update(@RequestBody List<BizCertificateManageAttachment> bizCertificateManageAttachments) {
        // Each entity is updated by its own id in one batch, and the response depends only on the
        // returned boolean.
        Boolean b = bizCertificateManageAttachmentService.updateBatchById(bizCertificateManageAttachments);
        if (b) {
            return ActionResult.success("修改成功");
        } else {
            return ActionResult.fail("修改失败");
        }
    }


    @ApiOperation("下载")
    @PostMapping("/downloadFile")
    public void downloadFile(@ApiParam(value = "路径url") @RequestParam("url") String url) throws IOException {

        String filePath = FilePathUtil.getFilePath("biz");
        File file = new File(filePath + url);
        // 只允许下载附件目录下的文件
        File baseDir = new File(filePath).getCanonicalFile();
        // The canonical path must begin with the canonical base directory plus a separator. A url
        // such as "/../other.txt" resolves outside the base and is rejected, and a sibling
        // directory whose name merely starts with the base name also fails because the separator
        // is part of the check.
        if (!file.getCanonicalPath().startsWith(baseDir.getPath() + File.separator)) {
            throw new IOException("非法的文件路径");
        }
        // 取得文件名。
        String filename = file.getName();
        // 取得文件的后缀名。
        String ext = filename.substring(filename.lastIndexOf(".") + 1).toUpperCase();

        HttpServletResponse response = ServletUtil.getResponse();
        HttpServletRequest request = ServletUtil.getRequest();
        // The file is read into a buffer sized by available(), and the stream is closed before the
        // response is touched.
        InputStream fis = new BufferedInputStream(new FileInputStream(file));
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        fis.close();
        // 清空response
        response.reset();
        // Content-Length is taken from the file's size on disk.
        response.addHeader("Content-Length", ("" + file.length()));
        OutputStream toClient = new BufferedOutputStream(response.getOutputStream());
        response.setContentType("application/octet-stream");
        // Firefox gets the filename as its default-charset bytes reinterpreted as ISO-8859-1;
        // other agents get a URL-encoded UTF-8 name.
        String agent = request.getHeader("USER-AGENT");
        if (agent != null && agent.toLowerCase().contains("firefox")) {
            response.setCharacterEncoding("utf-8");
            response.addHeader("content-disposition", "attachment;filename=" + new String(filename.getBytes(), "ISO8859-1"));
        } else {
            response.addHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(filename, "UTF-8"));
        }

        // The buffered bytes are written only after all headers are set, and closing the stream
        // ends the response.
        toClient.write(buffer);
        toClient.flush();
        toClient.close();
    }
}
