/*
 * Declares the data operations for an application's daily supervision record: a single record
 * looked up by application id, and deletion for one or several application ids.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationSuperviseEntity;

/**
 * 证书申请表(日常监管)
 *
 */
public interface BizCertificateApplicationSuperviseService extends IService<BizCertificateApplicationSuperviseEntity> {

    BizCertificateApplicationSuperviseEntity queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> ids);
}
