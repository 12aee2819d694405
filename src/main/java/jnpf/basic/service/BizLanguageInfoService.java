/*
 * A language info service that adds one query. It takes a pagination object and an Integer type
 * and returns view objects.
 */
package jnpf.basic.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.basic.entity.BizLanguageInfoEntity;
import jnpf.basic.module.BizLanguageInfoPagination;
import jnpf.basic.vo.BizLanguageInfoVo;

public interface BizLanguageInfoService extends IService<BizLanguageInfoEntity> {

    List<BizLanguageInfoVo> queryLanguageInfo(BizLanguageInfoPagination pagination, Integer type);
}
