/*
 * Declares the home presenter's operations: loading the home data, and adding or removing a video
 * from favorites by its id.
 */
package com.syririo.linahu.aliuser.module.main.fragment.home;

import com.syririo.linahu.aliuser.base.BasePresenter;

interface HomePresenter extends BasePresenter<HomeViewContract> {


    void loadHomeInfo();

    void unfavoriteVideo(int videoId);

    void favoriteVideo(int videoId);

}
