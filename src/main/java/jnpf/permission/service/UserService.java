/*
 * Declares user listing, account lookup and save operations on top of the generic IService methods
 * that MyBatis-Plus provides for UserEntity.
 */
package jnpf.permission.service;

import com.baomidou.mybatisplus.extension.service.IService;

import java.util.List;

import jnpf.permission.entity.UserEntity;

/**
 * 用户
 */
public interface UserService extends IService<UserEntity> {

    List<UserEntity> getList(String keyword);

    boolean isExistByAccount(String account);

    UserEntity getUserByAccount(String account);

    void updatePassword(UserEntity entity);

    void create(UserEntity entity);
}
