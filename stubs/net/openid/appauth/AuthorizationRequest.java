// Stand-in for AppAuth's AuthorizationRequest; AuthStateManager only keeps it.
package net.openid.appauth;

public class AuthorizationRequest {
}
