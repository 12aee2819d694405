package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationProjectAttachmentEntity;
import jnpf.application.pagination.BizCertificateApplicationProjectAttachmentPagination;
import jnpf.basic.module.BizAttachmentModule;

/**
 * 项目附件
 */
public interface BizCertificateApplicationProjectAttachmentService extends IService<BizCertificateApplicationProjectAttachmentEntity> {

    /**
     * 项目附件列表 分页查询
     *
     * @param pagination 查询参数
     * @param type       查询的模式
     * @return List 项目附件列表 查询
     */
    List<BizCertificateApplicationProjectAttachmentEntity> sliceQueryBizCertificateApplicationAttachment(BizCertificateApplicationProjectAttachmentPagination pagination, Integer type);

    /**
     * 项目附件列表 查询
     *
     * @param projectIds 项目id
     * @param fileType   附件类型编码
     * @return list
     */
    List<BizCertificateApplicationProjectAttachmentEntity> getBizCertificateApplicationProjectAttachment(List<String> projectIds, String fileType);

    /**
     * 项目附件列表 按申请查询
     *
     * @param applicationIds 申请id
     * @param fileType       附件类型编码
     * @return list
     */
    List<BizCertificateApplicationProjectAttachmentEntity> getBizCertificateApplicationProjectAttachmentByApplicationId(List<String> applicationIds, String fileType);

    /**
     * 项目附件上传
     */
    void uploadCertificateApplicationProjectAttachment(List<BizAttachmentModule> attachmentModule, String projectId, String applicationId);

    /**
     * 新增或删除项目附件
     *
     * @param applicationId
     * @param projectId
     * @param attachmentModule
     * @param delIds
     */
    void insertOrDelProjectAttachment(String applicationId, String projectId, List<BizAttachmentModule> attachmentModule, List<String> delIds);

    /**
     * 根据application_id查询
     *
     * @param applicationId
     * @return
     */
    List<BizCertificateApplicationProjectAttachmentEntity> queryByApplicationId(String applicationId) throws Exception;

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
     * 根据project_id删除
     *
     * @param projectId
     */
    void deleteByProjectId(String projectId) throws Exception;

    /**
     * 根据project_ids删除
     *
     * @param projectIds
     */
    void deleteByProjectIds(List<String> projectIds) throws Exception;

}
