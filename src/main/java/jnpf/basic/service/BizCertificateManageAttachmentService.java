/*
 * Declares a service for attachments under certificate management. On top of MyBatis-Plus CRUD it
 * adds paged and unpaged listing, lookup by business id and type, bulk delete, upload of
 * attachment modules, export, and counts per attachment type.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.basic.entity.BizCertificateManageAttachment;
import jnpf.basic.module.BizAttachmentModule;
import jnpf.basic.pagination.BizCertificateManageAttachmentPagination;

/**
 * 证书管理中的附件，
 *
 */
public interface BizCertificateManageAttachmentService extends IService<BizCertificateManageAttachment> {
    /**
     * 列表
     *
     * @param bizAttachmentPagination
     * @return
     */
    List<BizCertificateManageAttachment> sliceQueryBizCertificateManageAttachment(BizCertificateManageAttachmentPagination bizAttachmentPagination);

    /**
     * 查询所有
     * @param bizAttachmentPagination
     * @return
     */
    List<BizCertificateManageAttachment> sliceQueryBizCertificateManageAttachmentNoPage(BizCertificateManageAttachmentPagination bizAttachmentPagination);

    /**
     * Batch form of the lookup below: it takes several business ids at once and narrows by the
     * same business type and file type.
     */
    List<BizCertificateManageAttachment> getBizCertificateManageAttachment(List<String> bizIds,String bizType ,String fileType);

    List<BizCertificateManageAttachment> getBizCertificateManageAttachment(String bizId,String bizType ,String fileType);

    /**
     * Deletes by a list of business ids under one business type, and is declared to throw.
     */
    void deleteByManageAttachment(List<String> bizIds,String bizType) throws Exception;

    /**
     * Attaches the given attachment modules to one business id and type. It returns nothing.
     */
    void uploadCertificateManageAttachment(List<BizAttachmentModule> bizAttachmentModuleList,String bizId,String bizType);

    /**
     * Takes a loose parameter map, returns a String and may throw Exception.
     */
    String export (Map<String, Object> params) throws Exception;
    /**
     * 获取业务下所有附件分类
     *
     * @param bizId
     * @return
     */
    List<Map<String, Object>> countAttachmentType(String bizId);


    /**
     * 根据业务id，业务类型查询附件
     * @param bizType
     * @param bizId
     * @param fileType
     * @return
     */
    Integer countAttachmentNum(String bizType,String bizId,String fileType);
}
