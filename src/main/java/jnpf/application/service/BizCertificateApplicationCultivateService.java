/*
 * Service contract for supply-chain system module rows of a certificate application, queried and
 * deleted by one or many application ids on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationCultivateEntity;

/**
 * 系统{业务模块}(供应链)
 */
public interface BizCertificateApplicationCultivateService extends IService<BizCertificateApplicationCultivateEntity> {

    List<BizCertificateApplicationCultivateEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
