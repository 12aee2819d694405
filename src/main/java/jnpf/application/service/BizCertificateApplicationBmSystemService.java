/*
 * Service contract for system or business module rows of a certificate application. It offers
 * queries and deletes for one or many application ids, and a save-or-update that takes a whole
 * list together with its application id, layered on IService CRUD.
 */
package jnpf.application.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.application.entity.BizCertificateApplicationBmSystemEntity;

/**
 * 系统{业务模块}
 */
public interface BizCertificateApplicationBmSystemService extends IService<BizCertificateApplicationBmSystemEntity> {

    List<BizCertificateApplicationBmSystemEntity> queryByApplicationId(String applicationId);

    /**
     * Takes several application ids in one call instead of repeating the single-id query.
     */
    List<BizCertificateApplicationBmSystemEntity> queryByApplicationIds(List<String> applicationIds);

    boolean deleteByApplicationId(String applicationId);

    boolean deleteByApplicationIds(List<String> applicationIds);

    /**
     * 保存或者修改
     *
     * @param list          提交的数据
     * @param applicationId 申请id
     * @return boolean
     */
    boolean insertOrUpdateByApplicationId(List<BizCertificateApplicationBmSystemEntity> list, String applicationId);
}
