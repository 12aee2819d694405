/*
 * Mapper for language info that adds a paged and an unpaged lookup, both taking the same three
 * filters and returning view objects.
 */
package jnpf.basic.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;

import java.util.List;

import jnpf.basic.entity.BizLanguageInfoEntity;
import jnpf.basic.vo.BizLanguageInfoVo;

import org.apache.ibatis.annotations.Param;

public interface BizLanguageInfoMapper extends BaseMapper<BizLanguageInfoEntity> {

    IPage<BizLanguageInfoVo> sliceQueryMyLanguageInfo(IPage page,@Param("userId")String userId, @Param("type")String type, @Param("content")String content);
    List<BizLanguageInfoVo>queryMyLanguageInfo(@Param("userId")String userId, @Param("type")String type, @Param("content")String content);
}
