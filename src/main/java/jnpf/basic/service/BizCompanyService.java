/*
 * A company service that adds a lookup of the current company, an insert that returns the entity,
 * delete by id, and readFile, which takes a raw map and a target path.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.Map;

import jnpf.basic.entity.BizCompanyEntity;

public interface BizCompanyService extends IService<BizCompanyEntity> {


    BizCompanyEntity queryCurrentCompany() throws Exception;

    BizCompanyEntity insert(BizCompanyEntity bizCompanyEntity);

    boolean deleteById(String id);

    String readFile(Map map, String tarPath) throws Exception;

}
