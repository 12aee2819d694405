/*
 * Maps a row of the base_user table: login and profile columns on top of the id and audit columns
 * inherited from BaseEntity. Each field is bound to its upper-case column by @TableField. Because
 * of callSuper, equality also compares the inherited fields.
 */
package jnpf.permission.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;

import java.util.Date;

import jnpf.util.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("base_user")
public class UserEntity extends BaseEntity {

    @TableField("F_ACCOUNT")
    private String account;

    @TableField("F_REALNAME")
    private String realName;

    /**
     * Md5Util states that passwords are kept in its lowercase hex MD5 form.
     */
    @TableField("F_PASSWORD")
    private String password;

    @TableField("F_GENDER")
    private Integer gender;

    @TableField("F_ENABLEDMARK")
    private Integer enabledMark;

    @TableField("F_UNLOCKTIME")
    private Date unlockTime;

    @TableField("F_LOGERRORCOUNT")
    private Integer logErrorCount;

    @TableField("F_ROLEID")
    private String roleId;

    @TableField("F_ORGANIZEID")
    private String organizeId;
}
