/*
 * Sets up the ads module in two steps. onPreInit creates the AdsManager state that channel
 * registration needs. onInit reads SdkManager's configuration for each registered channel, turns
 * the entries of enabled channels into AdConfig units, and then loads the statistics reporter's
 * settings.
 */
package com.zenletia.internal.sdk.ads;

import android.content.Context;
import android.text.TextUtils;

import com.zenletia.internal.sdk.base.BaseSdkLib;
import com.zenletia.internal.sdk.base.SdkManager;

import java.util.List;

import ads.cache.AdConfig;
import lib.core.sdk.util.common.ConfigNode;

public class AdsSdkLib extends BaseSdkLib {

    public AdsSdkLib() {
        super("1.0.1.beta4");
        addDependency("base");
    }

    @Override
    public void onPreInit(Context context) {
        // 初始化广告管理
        AdsManager.getInstance().init();
    }

    @Override
    public String getName() {
        return "ads";
    }

    @Override
    public void onInit(Context context) {
        // 从配置中获取本地广告位信息
        ConfigNode c = SdkManager.getInstance().getConfig();

        // 将广告位信息加载到AdsManager中
        final int channel_count = AdsManager.getInstance().getChannelCount();
        for (int i=0; i<channel_count; ++i) {
            // 获取当前广告渠道
            AdChannel channel = AdsManager.getInstance().getChannelAt(i);

            // 获取当前渠道广告信息
            String chan_name = channel.getChannelName();
            // Expects a configuration child named after each registered channel.
            ConfigNode c_chan = c.getChild(chan_name);

            // 如果这个渠道的开关为关，则解析下一个渠道
            if (!c_chan.isEnabled())
                continue;

            // 获取当前渠道下所有广告位信息
            List<ConfigNode.Entry> units = c_chan.getEntries();
            if(units == null || units.size() == 0)
                continue;

            for(ConfigNode.Entry cfg : units) {

                String unit_name = cfg.getName();
                if(TextUtils.isEmpty(unit_name))
                    continue;

                // The entry's value becomes the unit id, and an empty value skips the entry.
                String unit_id    = cfg.getValue().getString();

                if(TextUtils.isEmpty(unit_id))
                    continue;

                // 广告位名称由下划线分隔，至少包含四个非空部分，第四部分为排序值
                String[] name_datas = unit_name.split("_");
                if(name_datas.length < 4)
                    continue;

                boolean name_ok = true;
                for(int i1=0; i1<4; ++i1) {
                    if(TextUtils.isEmpty(name_datas[i1])) {
                        name_ok = false;
                        break;
                    }
                }
                if(!name_ok)
                    continue;

                int unit_sort = 0;
                try {
                    // A non-numeric fourth part such as top skips the entry; the sort does not
                    // default to 0.
                    unit_sort = Integer.parseInt(name_datas[3]);
                } catch (Exception ex) {
                    continue;
                }

                AdConfig cfg_unit = new AdConfig(
                        chan_name,
                        name_datas[0],
                        name_datas[1],
                        name_datas[2],
                        unit_sort,
                        unit_id);

                AdsManager.getInstance().addUnit(cfg_unit);
            }
        }

        // Loads the reporter's settings here, so impressions can only be reported after onInit has
        // finished.
        AdStatisticsReporter.getInstance().init();
    }
}
