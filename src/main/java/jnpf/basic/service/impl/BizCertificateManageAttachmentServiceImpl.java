/*
 * Reads, writes, counts and exports attachment rows keyed by business id, business type and file
 * type. Query methods add a filter only for the values supplied, so omitted values widen the
 * result. The paged query sorts by descending file sequence. The unpaged query sorts by ascending
 * file sequence. Deletion refuses to run without both ids and a type. Uploads convert attachment
 * modules to entities and save them in one batch.
 */
package jnpf.basic.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;
import java.util.Map;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.mapper.BizCertificateManageAttachmentMapper;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.pagination.BizCertificateManageAttachmentPagination;
import jnpf.basic.service.BizCertificateManageAttachmentService;
import jnpf.basic.util.BizClassTransformUtil;
import jnpf.basic.util.DownloadFile;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 描述:服务实现类
 */
@Service
public class BizCertificateManageAttachmentServiceImpl extends ServiceImpl<BizCertificateManageAttachmentMapper, BizCertificateManageAttachment> implements BizCertificateManageAttachmentService {

    /**
     * Written into every exported map under the key "version" before serialisation.
     */
    private static final String version = "V1";

    @Override
    public List<BizCertificateManageAttachment> sliceQueryBizCertificateManageAttachment(BizCertificateManageAttachmentPagination pagination) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        if (pagination.getBizType() != null){
            queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizType,pagination.getBizType());
        }
        if (StringUtil.isNotBlank(pagination.getFileType())){
            queryWrapper.lambda().eq(BizCertificateManageAttachment::getFileType,pagination.getFileType());
        }
        if (StringUtil.isNotBlank(pagination.getBizId())){
            queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizId,pagination.getBizId());
        }
        if (StringUtil.isNotBlank(pagination.getFileName())){
            queryWrapper.lambda().like(BizCertificateManageAttachment::getFileName,pagination.getFileName());
        }
        if (StringUtil.isNotBlank(pagination.getCreatorUserRealName())){
            queryWrapper.lambda().like(BizCertificateManageAttachment::getCreatorUserRealName,pagination.getCreatorUserRealName());
        }
        // Sequence is the primary order, highest first; creation time, newest first, only orders
        // rows with equal sequence.
        queryWrapper.lambda().orderByDesc(BizCertificateManageAttachment::getFileSequence)
            .orderByDesc(BizCertificateManageAttachment::getCreatorTime);
        // Only the requested page is read. The page's records and the total count across all pages
        // go to pagination.setData, whose return value is the result.
        Page<BizCertificateManageAttachment> page = new Page<>(pagination.getCurrentPage(),pagination.getPageSize());
        IPage<BizCertificateManageAttachment> iPage = this.page(page, queryWrapper);
        return pagination.setData(iPage.getRecords(), iPage.getTotal());
    }

    @Override
    public List<BizCertificateManageAttachment> sliceQueryBizCertificateManageAttachmentNoPage(BizCertificateManageAttachmentPagination pagination) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        if (pagination.getBizType() != null){
            queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizType,pagination.getBizType());
        }
        if (StringUtil.isNotBlank(pagination.getBizId())){
            queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizId,pagination.getBizId());
        }
        if (StringUtil.isNotBlank(pagination.getFileName())){
            queryWrapper.lambda().like(BizCertificateManageAttachment::getFileName,pagination.getFileName());
        }
        if (StringUtil.isNotBlank(pagination.getCreatorUserRealName())){
            queryWrapper.lambda().like(BizCertificateManageAttachment::getCreatorUserRealName,pagination.getCreatorUserRealName());
        }
        queryWrapper.lambda().orderByAsc(BizCertificateManageAttachment::getFileSequence)
            .orderByDesc(BizCertificateManageAttachment::getCreatorTime);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<BizCertificateManageAttachment> getBizCertificateManageAttachment(List<String> bizIds, String bizType, String fileType) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        // An empty or null id list drops the id filter instead of producing an empty IN. If every
        // argument is empty, no condition applies and all rows are returned.
        queryWrapper.lambda().in(!CollectionUtil.isEmpty(bizIds), BizCertificateManageAttachment::getBizId, bizIds);
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(bizType), BizCertificateManageAttachment::getBizType, bizType);
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(fileType), BizCertificateManageAttachment::getFileType, fileType);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public List<BizCertificateManageAttachment> getBizCertificateManageAttachment(String bizId, String bizType, String fileType) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(bizId), BizCertificateManageAttachment::getBizId, bizId);
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(bizType), BizCertificateManageAttachment::getBizType, bizType);
        queryWrapper.lambda().eq(StringUtil.isNotEmpty(fileType), BizCertificateManageAttachment::getFileType, fileType);
        return this.baseMapper.selectList(queryWrapper);
    }

    @Override
    public void deleteByManageAttachment(List<String> bizIds, String bizType) throws Exception {
        // This guard stops remove from running with no conditions or only one condition, which
        // would delete far more rows than the given ids.
        if (CollectionUtils.isEmpty(bizIds) || StringUtil.isEmpty(bizType)) {
            throw new Exception("参数传递错误！");
        }
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        queryWrapper.lambda().in(BizCertificateManageAttachment::getBizId, bizIds);
        queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizType, bizType);
        this.remove(queryWrapper);
    }

    @Override
    public void uploadCertificateManageAttachment(List<BizAttachmentModule> bizAttachmentModuleList, String bizId, String bizType) {
        List<BizCertificateManageAttachment> bizCertificateManageAttachments = BizClassTransformUtil.transformBizAttachmentModuleToBizCertificateManageAttachment(bizAttachmentModuleList, bizId, bizType);
        // MyBatis-Plus inserts entities without an id and updates those whose id already exists,
        // so re-uploading converted modules with ids overwrites them.
        saveOrUpdateBatch(bizCertificateManageAttachments);
    }

    @Override
    public String export(Map<String, Object> map) throws Exception {
        // This puts the version into the caller's own map, so the caller sees the added key after
        // the call.
        map.put("version", version);
        String jsonStr = JSONUtil.toJsonStr(map);
        return DownloadFile.createFile(jsonStr);
    }

    @Override
    public List<Map<String, Object>> countAttachmentType(String bizId) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        // Grouping by file type while selecting only that column yields one map per distinct file
        // type present for the id, keyed by the column name.
        queryWrapper.lambda().groupBy(BizCertificateManageAttachment::getFileType);
        queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizId, bizId);
        queryWrapper.lambda().select(BizCertificateManageAttachment::getFileType);
        return this.listMaps(queryWrapper);
    }

    @Override
    public Integer countAttachmentNum(String bizType, String bizId, String fileType) {
        QueryWrapper<BizCertificateManageAttachment> queryWrapper = new QueryWrapper<>();
        // All three conditions are equality tests, so a null argument matches no rows rather than
        // being skipped.
        queryWrapper.lambda().eq(BizCertificateManageAttachment::getFileType, fileType);
        queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizId, bizId);
        queryWrapper.lambda().eq(BizCertificateManageAttachment::getBizType, bizType);
        Long count = this.count(queryWrapper);
        // count returns a Long; intValue narrows it and would wrap for counts above
        // Integer.MAX_VALUE.
        return count.intValue();
    }
}
