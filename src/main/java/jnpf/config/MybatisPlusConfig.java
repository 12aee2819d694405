/*
 * Sets up MyBatis-Plus paging with the MariaDB dialect and fills audit columns from the current
 * user. An insert gets the creation time, creator id and creator real name; an update gets the
 * modification time, modifier id and modifier real name.
 */
package jnpf.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import java.util.Date;

import jnpf.base.UserInfo;
import jnpf.util.UserProvider;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus 分页插件与创建人、修改人字段填充
 */
@Configuration
public class MybatisPlusConfig implements MetaObjectHandler {

    @Autowired
    private UserProvider userProvider;

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // The dialect decides the row-limit syntax added to paged queries.
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MARIADB));
        return interceptor;
    }

    @Override
    public void insertFill(MetaObject metaObject) {
        // Calls getters on the result, so a logged-in user must be available whenever an entity is
        // inserted.
        UserInfo userInfo = userProvider.get();
        // strictInsertFill writes only when the entity has a property of the given name and type
        // and its value is still null, so values the caller set are kept.
        this.strictInsertFill(metaObject, "creatorTime", Date.class, new Date());
        this.strictInsertFill(metaObject, "creatorUserId", String.class, userInfo.getUserId());
        this.strictInsertFill(metaObject, "creatorUserRealName", String.class, userInfo.getUserName());
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        UserInfo userInfo = userProvider.get();
        // setFieldValByName overwrites on every update, replacing any value the caller set.
        this.setFieldValByName("lastModifyTime", new Date(), metaObject);
        this.setFieldValByName("lastModifyUserId", userInfo.getUserId(), metaObject);
        this.setFieldValByName("lastModifyUserRealName", userInfo.getUserName(), metaObject);
    }
}
