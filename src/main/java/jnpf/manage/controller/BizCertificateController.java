/*
 * Exposes the certificate REST endpoints under /api/biz/bizCertificate, delegating queries and
 * saves to BizCertificateService. The list endpoints differ only in the second argument they pass
 * to sliceQueryBizCertificate. Invalidation and deletion both load the rows by id, change fields
 * in memory and write the whole list back in one batch inside a transaction. Export gathers the
 * selected certificates and their attachment files into an archive, encrypts it and returns the
 * resulting file's details.
 */
package jnpf.manage.controller;

import cn.hutool.core.collection.CollectionUtil;

import com.aliyun.tea.utils.StringUtils;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jnpf.base.ActionResult;
import jnpf.base.vo.PageListVO;
import jnpf.base.vo.PaginationVO;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.util.FileEnUtil;
import jnpf.basic.util.ZipUtilsOfApache;
import jnpf.manage.entity.BizCertificate;
import jnpf.manage.enums.CertificateStatus;
import jnpf.manage.enums.ExportType;
import jnpf.manage.module.BizCertificateModule;
import jnpf.manage.module.FailureModule;
import jnpf.manage.pagination.BizCertificatePagination;
import jnpf.manage.service.BizCertificateService;
import jnpf.manage.vo.ExportCancellationVo;
import jnpf.util.FilePathUtil;
import jnpf.util.FileVo;
import jnpf.util.JsonUtil;
import jnpf.util.StringUtil;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 资质信息
 */
@Api(tags = "资质信息")
@RestController
@RequestMapping("/api/biz/bizCertificate")
public class BizCertificateController {

    /**
     * Handles certificate rows: queries, saves, batch updates and lookups by id.
     */
    @Autowired
    private BizCertificateService bizCertificateService;
    /**
     * Supplies the attachment records that export bundles alongside the certificate data.
     */
    @Autowired
    private BizCertificateManageAttachmentService bizCertificateManageAttachmentService;

    @ApiOperation("分页查询资质证书")
    @PostMapping("sliceQueryBizCertificateByAll")
    public ActionResult<PageListVO<BizCertificate>> sliceQueryBizCertificateByAll(@RequestBody BizCertificatePagination pagination){
        // Passes null as the second argument, where the unpaged endpoint passes 1.
        List<BizCertificate> bizCertificates= bizCertificateService.sliceQueryBizCertificate(pagination, null);
        PageListVO<BizCertificate> vo = new PageListVO<>();
        vo.setList(bizCertificates);
        // The response pagination is a JSON copy of the request object made after the query runs,
        // so it carries whatever fields the request object holds at that point.
        PaginationVO page = JsonUtil.getJsonToBean(pagination, PaginationVO.class);
        vo.setPagination(page);
        return ActionResult.success(vo);
    }
    @ApiOperation("不分页查询资质证书")
    @PostMapping("sliceQueryBizCertificateNoPage")
    public ActionResult<List<BizCertificate>> sliceQueryBizCertificateNoPage(@RequestBody BizCertificatePagination pagination){

        List<BizCertificate> bizCertificates= bizCertificateService.sliceQueryBizCertificate(pagination,1);
        return ActionResult.success(bizCertificates);
    }
    @ApiOperation("新增和修改资质证书")
    @PostMapping("insert")
    @Transactional
    public ActionResult<Boolean> insert(@RequestBody BizCertificateModule bizCertificateModule) throws Exception {
        // Any non-null module goes straight to the service, which handles both insert and update.
        if (bizCertificateModule==null){
            return ActionResult.fail("参数传递错误,操作失败！");
        }
        Boolean insert = bizCertificateService.insert(bizCertificateModule);
        return ActionResult.success(insert);
    }

    @ApiOperation("资质失效")
    @PostMapping("failure")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> failure(@RequestBody FailureModule failureModule){
        if (failureModule==null){
            return ActionResult.fail("数据不能为空");
        }
        // Ids, reason and cancellation date are all required, and each missing field gets the same
        // generic message.
        if (CollectionUtils.isEmpty(failureModule.getIds())){
            return ActionResult.fail("数据不能为空");
        }
        if (StringUtil.isEmpty(failureModule.getFailureReason())){
            return ActionResult.fail("数据不能为空");
        }
        if (failureModule.getCancellationDate()==null){
            return ActionResult.fail("数据不能为空");
        }
       // Ids with no matching row are silently dropped, so only existing certificates are updated.
       List<BizCertificate> bizCertificates= bizCertificateService.listByIds(failureModule.getIds());
       for (BizCertificate bizCertificate:bizCertificates){
           // Every loaded certificate gets the same status, reason and cancellation date from the
           // request.
           bizCertificate.setStatus(CertificateStatus.SX.getCode());
           bizCertificate.setFailureReason(failureModule.getFailureReason());
           bizCertificate.setCancellationDate(failureModule.getCancellationDate());
       }
       boolean b = bizCertificateService.updateBatchById(bizCertificates);
        return ActionResult.success(b);
    }

    @ApiOperation("根据证书id查询信息")
    @GetMapping("queryById")
    public ActionResult<BizCertificate> queryById(@RequestParam String id){
        // The id check is done with the aliyun tea StringUtils, while the invalidation endpoint
        // uses jnpf StringUtil.
        if (StringUtils.isEmpty(id)){
            return ActionResult.fail("数据不能为空");
        }
        BizCertificate byId = bizCertificateService.getById(id);
        return ActionResult.success(byId);
    }

    @ApiOperation("批量删除")
    @PostMapping("deleteById")
    @Transactional(rollbackFor = Exception.class)
    public ActionResult<Boolean> deleteById(@RequestBody List<String> ids){
        if (CollectionUtils.isEmpty(ids)){
            return ActionResult.fail("数据不能为空");
        }
        // Deletion is done by writing a flag, not by removing rows, so the rows stay in the table.
        List<BizCertificate> certificateList = bizCertificateService.listByIds(ids);
        for (BizCertificate certificate : certificateList) {
            certificate.setDeleteFlag(2);
        }
        // The result is the batch save's boolean. An id list that matches nothing gives an empty
        // batch.
        return ActionResult.success(bizCertificateService.saveOrUpdateBatch(certificateList));
    }

    @ApiOperation("导出资质数据")
    @PostMapping("exportData")
    public ActionResult<FileVo> exportData(@RequestBody ExportCancellationVo vo) throws Exception {
        // Export reports bad input by throwing instead of returning a failed ActionResult, unlike
        // the other endpoints.
        if (vo==null||CollectionUtil.isEmpty(vo.getIds())) {
            throw new Exception("参数传递错误,操作失败！");
        }
        List<BizCertificate> data=bizCertificateService.listByIds(vo.getIds());
        if (CollectionUtil.isEmpty(data)) {
            throw new Exception("未查询到数据,操作失败！");
        }
        // The name is a fixed prefix followed by today's date as yyyy-MM-dd in parentheses. It is
        // used for the archive and, with ".data" added, for the returned file.
        String fileName ="资质证书数据包"+"("+ new SimpleDateFormat("yyyy-MM-dd").format(new Date())+")";
        Map<String,Map<String, InputStream>> files = new HashMap<>();
        // Attachments are looked up by the same certificate ids, with the other two filters left
        // null.
        List<BizCertificateManageAttachment> bizCertificateManageAttachment=bizCertificateManageAttachmentService.getBizCertificateManageAttachment(vo.getIds(),null,null);
        String filePath = FilePathUtil.getFilePath("biz");
        Map<String, InputStream> fileList = new HashMap<>();
        for (BizCertificateManageAttachment certificateManageAttachment:bizCertificateManageAttachment){
            // The stored fileUrl is appended directly to the biz base path, so it must hold the
            // rest of the path.
            File file= new File(filePath+certificateManageAttachment.getFileUrl());
            // Attachments whose file is missing on disk are skipped, but they still appear in the
            // attachment metadata below.
            if (file.exists()){
                FileInputStream fileInputStream = new FileInputStream(file);
                // Each entry is named by the attachment id plus its extension, so the names stay
                // unique even when original file names repeat.
                fileList.put(certificateManageAttachment.getId()+"."+certificateManageAttachment.getFileExtension(),fileInputStream);
            }
        }
        // The metadata map holds the export type code, the certificate rows and the attachment
        // records for ZipUtilsOfApache.zip.
        Map<String,Object> map=new HashMap<>();
        map.put("type", ExportType.CERTIFICATEINFO.getCode());
        map.put("data",data);
        map.put("attachment",bizCertificateManageAttachment);
        files.put("file",fileList);
        // The zip path is passed to FileEnUtil.encryptionFile, and the path it returns is the one
        // sent to the client.
        String zipFilePath= ZipUtilsOfApache.zip(map,files,fileName);
        String path= FileEnUtil.encryptionFile(zipFilePath);
        FileVo fileVo=FilePathUtil.getFileLength(path,fileName+".data");
        return ActionResult.success(fileVo);
    }

}
