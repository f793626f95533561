/*
 * Models one job application record: the record id plus the job posting it was sent to. The
 * posting holds the employer's details and a list of job categories. Every level is a plain data
 * holder with no logic. Nested objects and the list stay null until set, so a chain such as
 * getRecruit().getShop().getLogo() needs a null guard at each step. Salary, experience, education
 * and the employer's attributes are all strings as set, with no parsing or range checks.
 */
package com.torvero.zcx.bean;

import java.util.List;

/**
 * 我的投递记录。
 */
public class DeliverBean {

    private int id;
    /**
     * The posting this record was sent to. It is null until set.
     */
    private RecruitBean recruit;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public RecruitBean getRecruit() {
        return recruit;
    }

    public void setRecruit(RecruitBean recruit) {
        this.recruit = recruit;
    }

    /**
     * One job posting. The salary range is kept as two separate strings. For example, "5" and "10"
     * read as 5k to 10k, using the unit noted on salary_min.
     */
    public static class RecruitBean {

        private int id;
        private String name;
        /**
         * Salaries are kept as text, so comparing them needs parsing first. As strings, "10" sorts
         * before "5".
         */
        private String salary_min;//单位 k
        private String salary_max;
        private String city;
        private String area;
        private String work_experience;
        private String education;
        /**
         * A long with no unit stated here. It is not converted in this class.
         */
        private long add_time;
        /**
         * Employer details. Scale, financing and business are strings, so they are shown as set
         * without any lookup.
         */
        private ShopBean shop;
        /**
         * A posting can carry several categories. The list may be null or empty.
         */
        private List<CategoriesBean> categories;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSalary_min() {
            return salary_min;
        }

        public void setSalary_min(String salary_min) {
            this.salary_min = salary_min;
        }

        public String getSalary_max() {
            return salary_max;
        }

        public void setSalary_max(String salary_max) {
            this.salary_max = salary_max;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getWork_experience() {
            return work_experience;
        }

        public void setWork_experience(String work_experience) {
            this.work_experience = work_experience;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public static class ShopBean {

            private String institution;//公司名
            private String financing;
            private String scale;
            private String business;
            private String logo;

            public String getInstitution() {
                return institution;
            }

            public void setInstitution(String institution) {
                this.institution = institution;
            }

            public String getFinancing() {
                return financing;
            }

            public void setFinancing(String financing) {
                this.financing = financing;
            }

            public String getScale() {
                return scale;
            }

            public void setScale(String scale) {
                this.scale = scale;
            }

            public String getBusiness() {
                return business;
            }

            public void setBusiness(String business) {
                this.business = business;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * One category label, as an id and name pair.
         */
        public static class CategoriesBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
