/*
 * Service contract for project revenue rows. Rows can be found or deleted either by project id or
 * by application id, each with single and batch delete forms, on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationProjectIncomeEntity;

/**
 * 项目创收数据
 */
public interface BizCertificateApplicationProjectIncomeService extends IService<BizCertificateApplicationProjectIncomeEntity> {

    List<BizCertificateApplicationProjectIncomeEntity> queryByProjectId(String projectId);

    List<BizCertificateApplicationProjectIncomeEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);

    /**
     * Removes the revenue rows of one project only, leaving the rest of that application's rows in
     * place.
     */
    boolean deleteByProjectId(String projectId);

    boolean deleteByProjectIds(List<String> projectIds);
}
