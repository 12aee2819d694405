/*
 * Declares the data operations for an application's basic type rows: the list belonging to one
 * application id, and deletion for one or several application ids.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationTypeBasicEntity;

public interface BizCertificateApplicationTypeBasicService extends IService<BizCertificateApplicationTypeBasicEntity> {
    List<BizCertificateApplicationTypeBasicEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> ids);
}
