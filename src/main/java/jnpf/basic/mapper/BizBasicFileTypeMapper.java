/*
 * MyBatis-Plus mapper giving BizBasicFileType inherited CRUD methods, nothing custom.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import jnpf.basic.entity.BizBasicFileType;

public interface BizBasicFileTypeMapper extends BaseMapper<BizBasicFileType> {
}
