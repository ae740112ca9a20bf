/*
 * Contract for the four bind requests the invite screen can send; each one takes the other user's
 * numeric id.
 */
package com.syririo.linahu.aliuser.module.qrcode.invite;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface InviteUserInfoPresenter extends BasePresenter<InviteUserInfoUi> {
     void bindSalesmanByInvite(long salesmanId);
    void bindSalesman(long salesmanId);
     void bindDriverUser(long userId);
     void bindOwnerUser(long ownerId);
}
