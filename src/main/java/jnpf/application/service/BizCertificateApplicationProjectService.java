/*
 * Service contract for the project rows of a certificate application. It offers queries by
 * application id, optionally narrowed by type, a single-record insert or update, and deletes by
 * application ids or by project ids, on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationProjectEntity;
import jnpf.application.module.BizCertificateApplicationProjectModule;

/**
 * 项目情况数据
 */
public interface BizCertificateApplicationProjectService extends IService<BizCertificateApplicationProjectEntity> {

    /**
     * The orderFlag argument is passed with the id, so callers choose the ordering mode on each
     * call.
     */
    List<BizCertificateApplicationProjectEntity> queryByApplicationId(String applicationId,Boolean orderFlag);

    /**
     * Narrows the application's projects to those matching the given type value.
     */
    List<BizCertificateApplicationProjectEntity> queryByApplicationIdAndType(String applicationId,String type);

    /**
     * 新增或者更新单个数据
     */
    boolean insertOrUpdateProject(BizCertificateApplicationProjectModule module);

    /**
     * Deletes by application id; the by-project form below is the one documented to remove
     * dependent data.
     */
    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);

    /**
     * 根据项目id删除附属数据
     */
    boolean delByProjectIds(List<String> projectIds);
}
