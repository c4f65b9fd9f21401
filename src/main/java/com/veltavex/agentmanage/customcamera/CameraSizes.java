package com.veltavex.agentmanage.customcamera;

import android.util.Size;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 调用摄像头过程中关于预览尺寸和拍照尺寸的一些处理
 *
 */

public class CameraSizes {

    /**
     * int型比较
     */
    public static int compareInts(int lhs, int rhs) {
        // Comparing instead of subtracting keeps the sign correct even where lhs - rhs would
        // overflow an int.
        return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
    }

    /**
     * Determines if the candidate camera image size has a roughly 16:9 aspect ratio.
     *
     * @param candidate Camera image size to check.
     * @return True if the width/height ratio lies strictly between 1.68 and 1.87.
     */
    public static boolean isRatioInRange(final Size candidate) {
        // For example, 1920x1080 gives 1.78 and is accepted, while 4:3 sizes give 1.33 and are
        // rejected. A zero height gives Infinity or NaN, and both fail the range test.
        double ratio = (double) candidate.getWidth() / candidate.getHeight();
        final double minRatio = 1.68d;
        final double maxRatio = 1.87d;
        return ratio > minRatio && ratio < maxRatio;
    }

    /**
     * 遍历尺寸集合，返回一个合适的尺寸
     *
     * @param choices 尺寸的集合
     * @param maxArea 像素数上限
     * @return 宽高比合适且不超过像素上限的最小尺寸；没有时取宽高比合适的最小尺寸；都没有时取像素最小的尺寸
     */
    public static Size chooseOptimalSize(final Size[] choices, long maxArea) {

        // 宽高比合适但像素数超过上限的尺寸
        List<Size> tooBig = new ArrayList<>();

        //将尺寸集合按像素大小排序
        List<Size> choicesList = Arrays.asList(choices);
        // The list is copied so that sorting does not reorder the caller's array, which the list
        // from Arrays.asList is backed by.
        List<Size> supportedPictureSizes = new ArrayList<>(choicesList);
        Collections.sort(supportedPictureSizes, new Comparator<Size>() {
            public int compare(Size o1, Size o2) {
                new CameraSizes();
                // This sorts by pixel count, smallest first. The sort is stable, so sizes with
                // equal area keep their original order.
                return compareInts(o1.getWidth() * o1.getHeight(), o2.getWidth() * o2.getHeight());
            }
        });

        for (Size option : supportedPictureSizes) {

            //宽高比必须接近16:9
            if (!isRatioInRange(option)) continue;

            //从小到大遍历，第一个不超过像素上限的尺寸即为结果
            if ((long) option.getWidth() * option.getHeight() <= maxArea) {
                return option;
            }
            tooBig.add(option);

        }
        if (tooBig.size() > 0) {
            // tooBig is filled in ascending order, so its first entry is the smallest 16:9 size
            // over the limit.
            return tooBig.get(0);
        } else {
            // No size is near 16:9, so the smallest size overall is returned. An empty choices
            // array throws IndexOutOfBoundsException here.
            return supportedPictureSizes.get(0);
        }
    }
}
