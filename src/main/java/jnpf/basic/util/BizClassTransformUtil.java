/*
 * Copies generic attachment modules into three attachment entity types. Each method maps one input
 * list to a new list in the same order. Each one stamps every item with the caller's business ids.
 * The methods differ only in which ids and extra fields they copy.
 */
package jnpf.basic.util;

import java.util.ArrayList;
import java.util.List;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;
import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.module.BizAttachmentModule;

import org.springframework.util.CollectionUtils;

// 实体类转换工具类
public class BizClassTransformUtil {
    /**
     * Builds one certificate-manage attachment per module, copying its id and file metadata.
     * bizType and bizId come from the arguments rather than from the module.
     */
    public static List<BizCertificateManageAttachment> transformBizAttachmentModuleToBizCertificateManageAttachment(
        List<BizAttachmentModule> bizAttachmentModules, String bizId, String bizType) {
        // Null and empty input both yield a new, modifiable empty list instead of null.
        if (CollectionUtils.isEmpty(bizAttachmentModules)) {
            return new ArrayList<>();
        }
        List<BizCertificateManageAttachment> list = new ArrayList<>();
        // A null element in the list would throw NullPointerException on its first getter, because
        // elements are not checked.
        bizAttachmentModules.forEach(bizAttachmentModule -> {
            BizCertificateManageAttachment bizCertificateManageAttachment = new BizCertificateManageAttachment();
            bizCertificateManageAttachment.setId(bizAttachmentModule.getId());
            // Every entity in the result gets the same bizType and bizId. For example, two modules
            // with bizId "B1" give two entities that both have bizId "B1".
            bizCertificateManageAttachment.setBizType(bizType);
            bizCertificateManageAttachment.setBizId(bizId);
            bizCertificateManageAttachment.setFileType(bizAttachmentModule.getFileType());
            bizCertificateManageAttachment.setFileSequence(bizAttachmentModule.getFileSequence());
            bizCertificateManageAttachment.setFileName(bizAttachmentModule.getFileName());
            bizCertificateManageAttachment.setFileUrl(bizAttachmentModule.getFileUrl());
            bizCertificateManageAttachment.setFileSize(bizAttachmentModule.getFileSize());
            bizCertificateManageAttachment.setFileExtension(bizAttachmentModule.getFileExtension());
            list.add(bizCertificateManageAttachment);
        });
        return list;
    }
    
    /**
     *
     * @param bizAttachmentModules 附件列表
     * @param bizId 单据id
     * @return {@link List}<{@link BizCertificateApplicationAttachmentEntity}>
     */
    public static List<BizCertificateApplicationAttachmentEntity> transformBizAttachmentModuleToBizCertificateApplicationAttachment(
        List<BizAttachmentModule> bizAttachmentModules, String bizId) {
        // Same null and empty rule as above: the result is a new empty list.
        if (CollectionUtils.isEmpty(bizAttachmentModules)) {
            return new ArrayList<>();
        }
        List<BizCertificateApplicationAttachmentEntity> list = new ArrayList<>();
        bizAttachmentModules.forEach(bizAttachmentModule -> {
            BizCertificateApplicationAttachmentEntity bizCertificateApplicationAttachmentEntity = new BizCertificateApplicationAttachmentEntity();
            // 单据id
            bizCertificateApplicationAttachmentEntity.setBizId(bizId);
            // Only this mapping carries over bizSecondFullType, and it sets no bizType.
            bizCertificateApplicationAttachmentEntity.setBizSecondFullType(bizAttachmentModule.getBizSecondFullType());
            bizCertificateApplicationAttachmentEntity.setFileType(bizAttachmentModule.getFileType());
            bizCertificateApplicationAttachmentEntity.setFileSequence(bizAttachmentModule.getFileSequence());
            bizCertificateApplicationAttachmentEntity.setFileName(bizAttachmentModule.getFileName());
            bizCertificateApplicationAttachmentEntity.setFileUrl(bizAttachmentModule.getFileUrl());
            bizCertificateApplicationAttachmentEntity.setFileSize(bizAttachmentModule.getFileSize());
            bizCertificateApplicationAttachmentEntity.setFileExtension(bizAttachmentModule.getFileExtension());
            // The module's id is reused as the entity id, as in the first mapping.
            bizCertificateApplicationAttachmentEntity.setId(bizAttachmentModule.getId());
            list.add(bizCertificateApplicationAttachmentEntity);
        });
        return list;
    }
    
    /**
     *
     * @param bizAttachmentModules 附件列表
     * @param bizId 单据id
     * @param applicationId 申报信息id
     * @return {@link List}<{@link BizCertificateApplicationProjectAttachmentEntity}>
     */
    public static List<BizCertificateApplicationProjectAttachmentEntity> transformBizAttachmentModuleToBizCertificateApplicationProjectAttachment(
        List<BizAttachmentModule> bizAttachmentModules, String bizId, String applicationId) {
        // Same null and empty rule: the result is a new empty list.
        if (CollectionUtils.isEmpty(bizAttachmentModules)) {
            return new ArrayList<>();
        }
        List<BizCertificateApplicationProjectAttachmentEntity> list = new ArrayList<>();
        // Each entity gets both the shared bizId and applicationId from the arguments. It does not
        // take them from the module.
        bizAttachmentModules.forEach(bizAttachmentModule -> {
            BizCertificateApplicationProjectAttachmentEntity bizCertificateApplicationProjectAttachmentEntity = new BizCertificateApplicationProjectAttachmentEntity();
            // 单据id
            bizCertificateApplicationProjectAttachmentEntity.setBizId(bizId);
            // 申报信息id
            bizCertificateApplicationProjectAttachmentEntity.setApplicationId(applicationId);
            // Unlike the other two mappings, this one does not set the entity id from the module.
            // Only the file metadata fields are copied.
            bizCertificateApplicationProjectAttachmentEntity.setFileType(bizAttachmentModule.getFileType());
            bizCertificateApplicationProjectAttachmentEntity.setFileSequence(bizAttachmentModule.getFileSequence());
            bizCertificateApplicationProjectAttachmentEntity.setFileName(bizAttachmentModule.getFileName());
            bizCertificateApplicationProjectAttachmentEntity.setFileUrl(bizAttachmentModule.getFileUrl());
            bizCertificateApplicationProjectAttachmentEntity.setFileSize(bizAttachmentModule.getFileSize());
            bizCertificateApplicationProjectAttachmentEntity.setFileExtension(bizAttachmentModule.getFileExtension());
            // Order follows the input list, so fileSequence values keep their relative order.
            list.add(bizCertificateApplicationProjectAttachmentEntity);
        });
        return list;
    }
}
