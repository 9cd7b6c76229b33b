// Stand-in for JMessage (cn.jpush.im, not served): a group and its members. The stand-in's IM server has no
// groups, so no conversation ever has a GroupInfo target.
package cn.jpush.im.android.api.model;

import java.util.List;

public class GroupInfo {

    private final long groupID;
    private final List<UserInfo> members;

    GroupInfo(long groupID, List<UserInfo> members) {
        this.groupID = groupID;
        this.members = members;
    }

    public long getGroupID() {
        return groupID;
    }

    public UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            if (member.getUserName().equals(userName)) {
                return member;
            }
        }
        return null;
    }
}
