/*
 * Implements the user queries with MyBatis-Plus lambda wrappers over UserMapper. The account
 * lookup also serves the existence check, while password update and creation hand straight to the
 * generic updateById and save.
 */
package jnpf.permission.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.util.List;

import jnpf.permission.entity.UserEntity;
import jnpf.permission.mapper.UserMapper;
import jnpf.permission.service.UserService;
import jnpf.util.StringUtil;

import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends ServiceImpl<UserMapper, UserEntity> implements UserService {

    @Override
    public List<UserEntity> getList(String keyword) {
        LambdaQueryWrapper<UserEntity> queryWrapper = new LambdaQueryWrapper<>();
        if (StringUtil.isNotBlank(keyword)) {
            // and() wraps the OR in parentheses, so a keyword such as li matches either an account
            // or a real name that contains it.
            queryWrapper.and(t -> t.like(UserEntity::getAccount, keyword).or().like(UserEntity::getRealName, keyword));
        }
        // The list is sorted by account in every case, and a null or blank keyword returns every
        // user.
        queryWrapper.orderByAsc(UserEntity::getAccount);
        return this.list(queryWrapper);
    }

    @Override
    public boolean isExistByAccount(String account) {
        return getUserByAccount(account) != null;
    }

    @Override
    public UserEntity getUserByAccount(String account) {
        // Passing false makes getOne return the first row instead of throwing when several rows
        // share one account. It returns null when no row matches.
        return this.getOne(new LambdaQueryWrapper<UserEntity>().eq(UserEntity::getAccount, account), false);
    }

    @Override
    public void updatePassword(UserEntity entity) {
        this.updateById(entity);
    }

    @Override
    public void create(UserEntity entity) {
        this.save(entity);
    }
}
