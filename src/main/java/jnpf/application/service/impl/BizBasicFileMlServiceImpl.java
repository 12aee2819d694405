/*
 * Prepares attachment data for certificate applications through MyBatis-Plus queries.
 * getAttachmentList walks the directory requirements of one certificate type and collects a
 * business record's attachments through the file types linked to each directory code. It keeps
 * only image paths, then drops empty directory entries that no kept entry names as parent.
 * getAttachmentListByApplicationIdAndToWordPicture groups an application's attachments by file
 * type and renames some groups for one certificate type according to business type. It hands each
 * group to an asynchronous converter and blocks on a CountDownLatch before returning the shared
 * result map.
 */
package jnpf.application.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.deepoove.poi.data.PictureRenderData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import jnpf.application.entity.BizBasicFileMlEntity;
import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.entity.BizCertificateApplicationEntity;
import jnpf.application.mapper.BizBasicFileMlMapper;
import jnpf.application.service.BizBasicFileMlService;
import jnpf.application.service.BizCertificateApplicationAttachmentService;
import jnpf.application.vo.BizBasicFileMlVo;
import jnpf.basic.entity.BizBasicFileType;
import jnpf.basic.service.BizBasicFileTypeService;
import jnpf.config.ConfigValueUtil;
import jnpf.file.service.AttachmentDealForWordService;
import jnpf.manage.enums.CertificateType;
import jnpf.util.entity.SupperEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 附件目录要求表 服务实现类
 * </p>
 *
 */
@Service
public class BizBasicFileMlServiceImpl extends ServiceImpl<BizBasicFileMlMapper, BizBasicFileMlEntity> implements BizBasicFileMlService {

    /**
     * Used only by the picture-conversion method to log each group key.
     */
    private static final Logger log = LoggerFactory.getLogger(BizBasicFileMlServiceImpl.class);

    /**
     * Links a directory code (mlCode) to the file codes whose attachments belong under that
     * directory.
     */
    @Resource
    private BizBasicFileTypeService bizBasicFileTypeService;

    /**
     * Source of the uploaded attachment rows, queried by business id and file type.
     */
    @Resource
    private BizCertificateApplicationAttachmentService bizCertificateApplicationAttachmentService;

    /**
     * Supplies the allowed image extension text used to keep only picture attachments.
     */
    @Autowired
    private ConfigValueUtil configValueUtil;

    /**
     * Asynchronous converter that receives each attachment group together with the latch and the
     * result map.
     */
    @Autowired
    private AttachmentDealForWordService attachmentDealForWordService;

    /**
     * Builds one entry per directory requirement of certificateType, each carrying the image URLs
     * found for bizId. Entries without images survive only under the parent rule applied at the
     * end. Each directory costs one file-type query plus one attachment query per file type.
     */
    @Override
    public List<BizBasicFileMlVo> getAttachmentList(String bizId, String certificateType) {
        List<BizBasicFileMlVo> basicFileMlVos = new ArrayList<>();
        QueryWrapper<BizBasicFileMlEntity> queryWrapper = new QueryWrapper<>();
        // Sorted descending by sequence, then by grade; the parent filter below depends on this
        // order, because an empty entry is kept only when a kept entry seen before it names it as
        // parent.
        queryWrapper.lambda().eq(BizBasicFileMlEntity::getCertificateType, certificateType);
        queryWrapper.lambda().orderByDesc(BizBasicFileMlEntity::getSequence);
        queryWrapper.lambda().orderByDesc(BizBasicFileMlEntity::getGarde);
        List<BizBasicFileMlEntity> bizBasicFileMlEntities = this.baseMapper.selectList(queryWrapper);
        for (BizBasicFileMlEntity bizBasicFileMlEntity : bizBasicFileMlEntities) {
            String code = bizBasicFileMlEntity.getCode();
            QueryWrapper<BizBasicFileType> fileTypeQuery = new QueryWrapper<>();
            fileTypeQuery.lambda().eq(BizBasicFileType::getMlCode, code);
            List<BizBasicFileType> fileTypes = bizBasicFileTypeService.list(fileTypeQuery);
            ArrayList<BizCertificateApplicationAttachmentEntity> attachments = new ArrayList<>();
            for (BizBasicFileType bizBasicFileType : fileTypes) {
                QueryWrapper<BizCertificateApplicationAttachmentEntity> attachmentQuery = new QueryWrapper<>();
                attachmentQuery.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, bizId);
                attachmentQuery.lambda().eq(BizCertificateApplicationAttachmentEntity::getFileType, bizBasicFileType.getFileCode());
                attachmentQuery.lambda().orderByAsc(BizCertificateApplicationAttachmentEntity::getFileSequence);
                // Attachments of every file type in this directory are concatenated; rows of one
                // type follow file sequence, while the types themselves follow the file-type
                // query's order.
                attachments.addAll(bizCertificateApplicationAttachmentService.list(attachmentQuery));
            }
            if (attachments.size() > 0) {
                String allowUploadImageType = configValueUtil.getAllowUploadImageType();
                // A substring test of the lower-cased extension against the configured text: with
                // an allowed text such as "jpg,png", an attachment with extension "PNG" is kept
                // and its URL collected, while a "pdf" one is not.
                List<String> pathList = attachments.stream().filter(t -> allowUploadImageType.contains(t.getFileExtension().toLowerCase())).map(BizCertificateApplicationAttachmentEntity::getFileUrl).collect(Collectors.toList());
                if (CollectionUtil.isNotEmpty(pathList)) {
                    BizBasicFileMlVo bizBasicFileMlVo = new BizBasicFileMlVo();
                    bizBasicFileMlVo.setFileList(pathList);
                    bizBasicFileMlVo.setBizBasicFileMlEntity(bizBasicFileMlEntity);
                    basicFileMlVos.add(bizBasicFileMlVo);
                } else {
                    BizBasicFileMlVo bizBasicFileMlVo = new BizBasicFileMlVo();
                    bizBasicFileMlVo.setFileList(new ArrayList<>());
                    bizBasicFileMlVo.setBizBasicFileMlEntity(bizBasicFileMlEntity);
                    basicFileMlVos.add(bizBasicFileMlVo);
                }


            } else {
                BizBasicFileMlVo bizBasicFileMlVo = new BizBasicFileMlVo();
                bizBasicFileMlVo.setFileList(new ArrayList<>());
                bizBasicFileMlVo.setBizBasicFileMlEntity(bizBasicFileMlEntity);
                basicFileMlVos.add(bizBasicFileMlVo);
            }


        }
        List<BizBasicFileMlVo> keptVos = new ArrayList<>();
        if (basicFileMlVos.size() > 0) {
            List<String> parentCodes = new ArrayList<>();
            for (BizBasicFileMlVo vo : basicFileMlVos) {
                BizBasicFileMlEntity bizBasicFileMlEntity = vo.getBizBasicFileMlEntity();
                // An entry without images survives only if its code is already in parentCodes.
                // Example: child C with parent P has two images and comes before P, which has
                // none; C is kept and adds P, so P is kept too. Had P come first, P would be
                // dropped.
                if (vo.getFileList().size() <= 0) {
                    if (!parentCodes.contains(bizBasicFileMlEntity.getCode())) {
                        continue;
                    }
                }
                // Each kept entry, including an empty parent, adds its own parent code, so a chain
                // of empty ancestors is kept as long as each comes after its child.
                parentCodes.add(bizBasicFileMlEntity.getParentCode());
                keptVos.add(vo);
            }
        }

        return keptVos;
    }

    /**
     * 根据申请id获取附件列表，并转化图片
     *
     * @param destFileMl 图片文件存放路径
     * @param bizCertificateApplicationEntity
     * @return Map<String, List < Map < String, PictureRenderData>>> 返回图片插入素材
     */
    @Override
    public Map<String, List<Map<String, PictureRenderData>>> getAttachmentListByApplicationIdAndToWordPicture(String destFileMl, BizCertificateApplicationEntity bizCertificateApplicationEntity) throws InterruptedException {
        // File types that, for the YZ certificate type, are stored under a suffixed key chosen by
        // business type; matched with String.contains against this comma-joined text.
        String codes="KGGDQK,YZSJKZRZMCL,SQDWDXXPLZD,SQDWDXXPLCN";
        String bizId = bizCertificateApplicationEntity.getId();
        String certificateType = bizCertificateApplicationEntity.getCertificateType();
        String businessType = bizCertificateApplicationEntity.getCertificateBusinessType();
        // Filled by the asynchronous converter; returned empty when the application has no
        // attachments.
        Map<String, List<Map<String, PictureRenderData>>> reMap = new HashMap<>();
        QueryWrapper<BizCertificateApplicationAttachmentEntity> queryWrapper = new QueryWrapper<>();
        // 先根据申请id查询所有附件
        queryWrapper.lambda().eq(BizCertificateApplicationAttachmentEntity::getBizId, bizId);
        // Ordering by file type makes each type one contiguous run, which the single-pass grouping
        // below relies on; within a run, rows follow file sequence and then creation time.
        queryWrapper.lambda().orderByAsc(BizCertificateApplicationAttachmentEntity::getFileType).orderByAsc(BizCertificateApplicationAttachmentEntity::getFileSequence)
                .orderByAsc(SupperEntity::getCreatorTime);
        List<BizCertificateApplicationAttachmentEntity> attachments = bizCertificateApplicationAttachmentService.list(queryWrapper);
        if(CollectionUtils.isEmpty(attachments)){
            return reMap;
        }
        // Type of the current run; null at the start, so the first row opens a run without
        // flushing anything.
        String fileType=null;
        List<BizCertificateApplicationAttachmentEntity> bizCertificateApplicationAttachmentEntities=new ArrayList<>();
        Map<String, List<BizCertificateApplicationAttachmentEntity>> attachmentGroups = new HashMap<>();
        for (BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity:attachments) {
            String tempFileType=bizCertificateApplicationAttachmentEntity.getFileType();
            //分组前一组处理
            if(!tempFileType.equals(fileType)){
                if(!bizCertificateApplicationAttachmentEntities.isEmpty()){
                    try {
                        // For YZ with a listed type, the key becomes type+"2" for exam-paper or
                        // anti-counterfeit-bill business and type+"1" for archive digitization,
                        // document or media business. Both tests run, so a business type matching
                        // both stores the same list under two keys. One matching neither stores
                        // nothing, and that type is not converted.
                        if(certificateType.equals(CertificateType.YZ.getCode())&&codes.contains(fileType)){
                            if(businessType.contains("国家统一考试试卷") ||businessType.contains("涉密防伪票据证书")){
                                attachmentGroups.put(fileType+"2",bizCertificateApplicationAttachmentEntities);
                            }
                            if(businessType.contains("涉密档案数字化加工")                                            ||businessType.contains("涉密文件资料")                                            ||businessType.contains("涉密光电磁介质")){
                                attachmentGroups.put(fileType+"1",bizCertificateApplicationAttachmentEntities);
                            }
                        }else {
                            // Other certificate types, and YZ types outside codes, keep the plain
                            // file type as key.
                            attachmentGroups.put(fileType,bizCertificateApplicationAttachmentEntities);
                        }
                        log.info("类型为：{}__________________________________________________", fileType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A fresh list is started for each run, so groups already stored are not extended
                // by later rows.
                fileType=tempFileType;
                bizCertificateApplicationAttachmentEntities=new ArrayList<>();
            }
            //本组处理
            try {
                bizCertificateApplicationAttachmentEntities.add(bizCertificateApplicationAttachmentEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The last group is flushed here by the same YZ suffix rule as above.
        if(!bizCertificateApplicationAttachmentEntities.isEmpty()){
            try {
                if(certificateType.equals(CertificateType.YZ.getCode())&&codes.contains(fileType)){
                    if(businessType.contains("国家统一考试试卷") ||businessType.contains("涉密防伪票据证书")){
                        attachmentGroups.put(fileType+"2",bizCertificateApplicationAttachmentEntities);
                    }
                    if(businessType.contains("涉密档案数字化加工") ||businessType.contains("涉密文件资料") ||businessType.contains("涉密光电磁介质")){
                        attachmentGroups.put(fileType+"1",bizCertificateApplicationAttachmentEntities);
                    }
                }else {
                    attachmentGroups.put(fileType,bizCertificateApplicationAttachmentEntities);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // One latch count per group. With no group left the await below returns at once.
        //创建线程计数器
        CountDownLatch latch = new CountDownLatch(attachmentGroups.size());
        // Each group's conversion is handed to the async service, which writes into reMap and
        // counts the latch down once per key; a group that cannot be handed over counts it down
        // in the catch, so the await below always returns.
        attachmentGroups.forEach((key,value)->{
            try {
                attachmentDealForWordService.pdfToImageForApplicationBatchAsync(latch, reMap,key, destFileMl, value);
                log.info("类型为：{}__________________________________________________", key);
            } catch (Exception e) {
                e.printStackTrace();
                latch.countDown();
            }
        });
        //主线程等待
        latch.await();

        return reMap;
    }
}
