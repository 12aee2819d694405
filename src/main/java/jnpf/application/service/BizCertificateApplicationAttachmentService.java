package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;
import java.util.Map;

import jnpf.application.entity.BizCertificateApplicationAttachmentEntity;
import jnpf.application.pagination.BizCertificateApplicationAttachmentPagination;
import jnpf.basic.module.BizAttachmentModule;

/**
 * 业务附件
 */
public interface BizCertificateApplicationAttachmentService extends IService<BizCertificateApplicationAttachmentEntity> {

    /**
     * 业务附件列表 分页查询
     *
     * @param pagination 查询参数
     * @return List 业务附件列表 查询
     */
    List<BizCertificateApplicationAttachmentEntity> sliceQueryBizCertificateApplicationAttachment(BizCertificateApplicationAttachmentPagination pagination);

    /**
     * 带查询走的 查询
     *
     * @param pagination 查询参数
     * @param excludeFileType 排除的附件类型编码
     * @return List<BizCertificateApplicationAttachmentEntity> 业务附件列表 查询
     */
    List<BizCertificateApplicationAttachmentEntity> queryBizCertificateApplicationAttachmentNoPage(BizCertificateApplicationAttachmentPagination pagination, List<String> excludeFileType);

    /**
     * 获取业务附件列表
     *
     * @param bizIds 资质申请id
     * @return 业务附件列表
     */
    List<BizCertificateApplicationAttachmentEntity> getBizCertificateApplicationAttachment(List<String> bizIds, String fileType);

    /**
     * 根据application_id查询
     *
     * @param applicationId
     * @return
     */
    List<BizCertificateApplicationAttachmentEntity> queryByApplicationId(String applicationId) throws Exception;

    /**
     * 根据application_ids查询
     *
     * @param applicationIds
     * @return
     */
    List<BizCertificateApplicationAttachmentEntity> queryByApplicationIds(List<String> applicationIds) throws Exception;

    /**
     * Narrows an application's attachments to the given file types. Several types can be fetched
     * in one call, where getBizCertificateApplicationAttachment and countByAttachmentCode take a
     * single type. It is declared to throw Exception like the other application-id queries, so
     * callers must handle or rethrow it.
     */
    List<BizCertificateApplicationAttachmentEntity> queryByApplicationIdAndFileType(String applicationId, List<String> fileType) throws Exception;

    /**
     * 根据application_id删除
     *
     * @param applicationId
     */
    void deleteByApplicationId(String applicationId) throws Exception;

    /**
     * 根据application_ids删除
     *
     * @param applicationIds
     */
    void deleteByApplicationIds(List<String> applicationIds) throws Exception;

    /**
     * 业务附件上传
     */
    void uploadCertificateApplicationAttachment(List<BizAttachmentModule> attachmentModuleList, String applicationId);

    /**
     * 新增或删除业务附件
     *
     * @param applicationId
     * @param attachmentModule
     * @param delIds
     */
    void insertOrDelAttachment(String applicationId, List<BizAttachmentModule> attachmentModule, List<String> delIds);

    /**
     * 查询申请表 资料类型
     *
     * @param applicationId 申请表id
     * @return 下拉的key  +下拉名称的集合
     */
    List<Map<String, Object>> countAttachmentType(String applicationId);


    /**
     * 单个类型资料的数量
     *
     * @param applicationId
     * @param fileType
     * @return
     */
    Long countByAttachmentCode(String applicationId, String fileType);

}
