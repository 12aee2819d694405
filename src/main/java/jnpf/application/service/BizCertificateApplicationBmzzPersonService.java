/*
 * Service contract for responsible-person rows of a system or business module, queried and deleted
 * by one or many application ids on top of IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmzzPersonEntity;

/**
 * 系统{业务模块}责任人数据
 */
public interface BizCertificateApplicationBmzzPersonService extends IService<BizCertificateApplicationBmzzPersonEntity> {

    List<BizCertificateApplicationBmzzPersonEntity> queryByApplicationId(String applicationId);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);
}
