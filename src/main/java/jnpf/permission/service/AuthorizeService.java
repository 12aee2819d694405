package jnpf.permission.service;

import org.springframework.stereotype.Service;

/**
 * 权限（本模块未使用其方法）
 */
@Service
public class AuthorizeService {
}
