package jnpf.application.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.application.entity.BizBasicFileMlEntity;

/**
 * 保密文件附件明细表记录
 */
public interface BizBasicFileMlMapper extends BaseMapper<BizBasicFileMlEntity> {

}
