/*
 * Declares the data operations for an application's management-element and staffing rows: lookup
 * by application id, and deletion for one or several application ids. It also declares an
 * insert-or-update driven by a module object.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateOfApplicationEntity;
import jnpf.application.module.BizCertificateOfApplicationModule;

/**
 * 证书申请表(管理要素,人力资源配备)
 *
 */
public interface BizCertificateOfApplicationService extends IService<BizCertificateOfApplicationEntity> {

    List<BizCertificateOfApplicationEntity> queryByApplicationId(String applicationId);

    /**
     * Saves the rows carried by the module for its application, inserting or updating as the
     * implementation decides.
     */
    boolean insertOrUpdateCertificateByApplicationId(BizCertificateOfApplicationModule module);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> ids);
}
