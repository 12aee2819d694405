/*
 * Returns the current user's language notifications, either as a full list or as one page. It
 * passes the user id plus the type and content filters from the pagination object to custom mapper
 * queries. The user id comes from UserProvider, so a call needs a user context to be present.
 */
package jnpf.basic.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import javax.annotation.Resource;

import jnpf.basic.entity.BizLanguageInfoEntity;
import jnpf.basic.mapper.BizLanguageInfoMapper;
import jnpf.basic.module.BizLanguageInfoPagination;
import jnpf.basic.service.BizLanguageInfoService;
import jnpf.basic.vo.BizLanguageInfoVo;
import jnpf.util.UserProvider;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 语言通知 服务实现类
 * </p>
 *
 */
@Service
public class BizLanguageInfoServiceImpl extends ServiceImpl<BizLanguageInfoMapper, BizLanguageInfoEntity> implements BizLanguageInfoService {
	@Resource
	private BizLanguageInfoMapper bizLanguageInfoMapper;
	@Resource
	private UserProvider userProvider;

	/**
	 * 获取自己的语言通知
	 *
	 * @param bizLanguageInfoPagination 分页查询参数
	 * @param type                      不为空时不分页，为空时分页
	 * @return
	 */
	@Override
	public List<BizLanguageInfoVo> queryLanguageInfo(BizLanguageInfoPagination bizLanguageInfoPagination, Integer type) {
		// Results are scoped by the id of the user making the request.
		String userId = userProvider.get().getUserId();
		IPage<BizLanguageInfoVo> bizLanguageInfoVoIPage;
		List<BizLanguageInfoVo> bizLanguageInfoVos;
		// The page object is built on both paths, but only the paged query uses it.
		Page<BizLanguageInfoVo> page = new Page<>(bizLanguageInfoPagination.getCurrentPage(), bizLanguageInfoPagination.getPageSize());
		// Any non-null type, whatever its value, skips paging and returns every match.
		if (type != null) {
			//不分页
			bizLanguageInfoVos = bizLanguageInfoMapper.queryMyLanguageInfo(userId, bizLanguageInfoPagination.getType(), bizLanguageInfoPagination.getContent());
			return bizLanguageInfoVos;
		} else {
			//分页
			bizLanguageInfoVoIPage = bizLanguageInfoMapper.sliceQueryMyLanguageInfo(page, userId, bizLanguageInfoPagination.getType(), bizLanguageInfoPagination.getContent());
			// The total is read from the page object handed to the mapper rather than from the
			// returned IPage. Both values feed setData, whose return value is the result.
			return bizLanguageInfoPagination.setData(bizLanguageInfoVoIPage.getRecords(), page.getTotal());
		}
	}
}
